/*
 * Declares an empty, package-private class with no fields or methods.
 */
package app.bracket.rounds;

class Placeholder {

}

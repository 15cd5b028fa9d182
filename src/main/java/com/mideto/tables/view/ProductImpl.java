/*
 * Concrete Shape made by ShapeBuilder; it keeps a reference to the builder that created it.
 */
package com.mideto.tables.view;

class ProductImpl extends Shape {

    final ShapeBuilder builder;

    ProductImpl(ShapeBuilder builder) {
        this.builder = builder;
    }
}

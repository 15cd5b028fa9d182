/*
 * Shape with an integer size, built through ShapeBuilder. The builder creates its shape up front,
 * so build() returns that same instance on every call. A setSize after build also changes a shape
 * already handed out.
 */
package com.mideto.tables.view;

public abstract class Shape {

     private int size;

     public int getSize() {
        return size;
    }

    public static class ShapeBuilder {

        private Shape shape;

        public ShapeBuilder() {
            this.shape = new ProductImpl(this);
        }

        public ShapeBuilder setSize(int size) {
            this.shape.size = size;

            return this;
        }

        public Shape build() {
            return this.shape;
        }

    }

}

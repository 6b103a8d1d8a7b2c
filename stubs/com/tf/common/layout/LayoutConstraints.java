/*
 * Stand-in for the constraint of the outside library's layout, which can't be had here. The
 * containers that loadUI builds lay their one child out to fill them, so the constraint is only
 * kept.
 */
package com.tf.common.layout;

public class LayoutConstraints {

    private final int constraint;

    public LayoutConstraints(int constraint) {
        this.constraint = constraint;
    }
}

package com.tf.cvcalc.base.format;

/**
 * Constants of font formats.
 */
public interface FontFormatConstants {
}

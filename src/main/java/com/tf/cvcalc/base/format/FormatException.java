/*
 * Unchecked exception for format errors, adding no state or constructors of its own.
 */
package com.tf.cvcalc.base.format;

public class FormatException extends RuntimeException{
}

/*
 * Declares a class with no fields or methods of its own.
 */
package io.github.dorlara.util;

public class StaticConfigHandler {
}

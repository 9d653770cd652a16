/*
 * Declares an empty final class with no fields or behavior.
 */
package com.ixlelor.artgoer;

public final class Placeholder {

}

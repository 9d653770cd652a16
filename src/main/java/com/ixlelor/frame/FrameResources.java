/*
 * Declares an empty final class that holds no members and cannot be subclassed.
 */
package com.ixlelor.frame;

public final class FrameResources {
}

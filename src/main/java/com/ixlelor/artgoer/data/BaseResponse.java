/*
 * Empty class with no fields or methods, and not Serializable.
 */
package com.ixlelor.artgoer.data;

public class BaseResponse {
}

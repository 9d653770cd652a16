/*
 * Empty class with no fields, constructors or methods.
 */
package com.ixlelor.artgoer.core.view;

class ViewPlaceholder {
}

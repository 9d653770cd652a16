/*
 * The two page kinds of ExhibitionOrganFragment; their order in its typeList sets the pager
 * indices.
 */
package com.ixlelor.artgoer.business.found;

public enum ExhibitionType {
    exibition, organ
}

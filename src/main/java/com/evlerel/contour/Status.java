/*
 * Visit marks that the contour walks set on triangles, then reset.
 */
package com.evlerel.contour;

public enum Status {
    UNCHECK, CHECKING, CHECKED;
}

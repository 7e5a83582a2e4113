/*
 * A triangle held as three shared edges plus a visit mark; readers take its corners as e1.p1,
 * e1.p2 and e2.p2.
 */
package com.evlerel.contour;

/**
 * 表示三角形高程面
 */
public class Triangle {
    /**
     *三角形边（边对边）
     */
    Edge e1, e2, e3;

    Status status = Status.UNCHECK;

    public Triangle(Edge e1, Edge e2, Edge e3) {
        this.e1 = e1;
        this.e2 = e2;
        this.e3 = e3;
    }

    public String toString() {
        return "Triangle [e1=" + e1 + ", e2=" + e2 + ", e3=" + e3 + ", status="
                + status + "]";
    }
}

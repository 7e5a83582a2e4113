/*
 * Links two grid points and the up to two triangles that share them, plus a crossing flag set for
 * each contour level; the contour walk uses getAnotherTri to step from one triangle to its
 * neighbour across a crossed edge.
 */
package com.evlerel.contour;

/**
 * 表示2个数据点之间的边
 */
public class Edge {
    /**
     * 边连接数据点（边对边）
     */
    Point1 p1, p2;

    /**
     * 边归属的三角形
     */
    Triangle tri1, tri2;

    private boolean isIntersect;

    public Edge(Point1 p1, Point1 p2) {
        super();
        this.p1 = p1;
        this.p2 = p2;
    }

    /**
     * Gives null both past a border edge and when tri is linked to neither side.
     */
    public Triangle getAnotherTri(Triangle tri) {
        if(tri == tri1) {
            return tri2;
        } else if (tri == tri2) {
            return tri1;
        }
        return null;
    }

    /**
     * 边是否在边界上
     * @return
     */
    public boolean isBorder() {
        if(tri1 == null || tri2 == null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置边归属三角形
     */
    public void setTri(Triangle tri) {
        // Fills tri1 first; a third triangle is ignored.
        if(tri1 == null) {
            tri1 = tri;
        } else if(tri2 == null) {
            tri2 = tri;
        }
    }

    public String toString() {
        return "Edge [p1=" + p1 + ", p2=" + p2 + "]";
    }

    public boolean isIntersect() {
        return isIntersect;
    }

    public void setIntersect(boolean isIntersect) {
        this.isIntersect = isIntersect;
    }

}

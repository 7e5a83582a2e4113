/*
 * Traces contour lines of one level across the triangle mesh built by Triangulate. For each level,
 * getTriangleByValue or getTriangleByValueInBorder first tests every triangle and stores on each
 * edge whether the level crosses it. The tracing methods then start from a listed triangle, place
 * a point on a crossed edge by linear interpolation, and walk to the neighbouring triangle through
 * the other crossed edge. Status marks stop a walk from revisiting triangles and are reset after
 * every call, so levels can be traced one after another on the same mesh.
 */
package com.evlerel.contour;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 等值线绘制类
 */
public class RenderContour {
    private int colLine;
    private int rowLine;

    /**
     * 插值得到的三角形高程面
     */
    List<Triangle> triangleAll = null;

    /**
     * The list is kept, not copied, so the triangles removed here also vanish from the caller's
     * list.
     */
    public RenderContour(List<Triangle> triangleAll) {
        this.triangleAll = triangleAll;

        //约简三角形
        this.reduceTriangle();
    }

    /**
     * 约简三角形
     */
    private void reduceTriangle() {
        //数据备份
        List<Triangle> ts = new ArrayList<Triangle>(triangleAll);
        // Iterates a copy because removing from triangleAll while iterating it can throw
        // ConcurrentModificationException.
        for(Triangle t : ts) {
            // Corners read as e1.p1, e1.p2, e2.p2, which gives three distinct points only for the
            // edge order Triangulate uses.
            Point1 p1 = t.e1.p1;
            Point1 p2 = t.e1.p2;
            Point1 p3 = t.e2.p2;
			//删除值为0的三角形
            if(p1.z == 0 && p2.z == 0 && p3.z == 0) {
                triangleAll.remove(t);
            }
        }
    }

    /**
     * 过滤三角形面
     * 删除状态为CHECKING的三角形面
     */
    public void filterTriangle() {
        // Copies first, as in reduceTriangle, so removal does not disturb the loop.
        List<Triangle> ts = new ArrayList<Triangle>(triangleAll);
        for(Triangle t : ts) {
            if(t.status == Status.CHECKING) {
                triangleAll.remove(t);
            }
        }
    }

    /**
     * 获得给定高程的等值线
     * @param val
     * @return
     */
    public List<List<Point1>> getContour(double val) {
        // Starts are interior triangles; a walk that steps off the grid (getAnotherTri gives
        // null) ends there, as such lines belong to getContourInBorder.
        List<Triangle> triangles = this.getTriangleByValue(val);
        List<List<Point1>> points = new ArrayList<List<Point1>>();
        for(Triangle t : triangles) {
            // Triangles already passed by an earlier walk at this level are skipped, so each line
            // is traced once.
            if(t.status == Status.UNCHECK) {
                Triangle currentTri = t;
                Edge currentEdge = null;
                // Starts on the first crossed edge, so the walk runs from there in one direction
                // only.
                if(t.e1.isIntersect()) {
                    currentEdge = t.e1;
                } else if(t.e2.isIntersect()) {
                    currentEdge = t.e2;
                } else {
                    currentEdge = t.e3;
                }

                List<Point1> pos = new ArrayList<Point1>();
                // Walks from triangle to triangle across crossed edges until it reaches one
                // already marked, closing the loop, or leaves the grid.
                while(currentTri != null && currentTri.status != Status.CHECKING) {
                    // Marking before moving on is what ends the loop: on a closed line the walk
                    // comes back to the start triangle, finds it CHECKING and stops without
                    // repeating the first point.
                    currentTri.status = Status.CHECKING;

                    Point1 p1 = currentEdge.p1;
                    Point1 p2 = currentEdge.p2;
                    // Linear interpolation along the edge: with p1.z 40 at x 1, p2.z 10 at x 0 and
                    // val 32.001, factor is 22.001/30, about 0.733, so the point sits at x about
                    // 0.733.
                    double factor = (val-p2.z)/(p1.z-p2.z);
                    double x = p2.x + factor * (p1.x-p2.x);
                    double y = p2.y + factor*(p1.y-p2.y);
                    Point1 p = new Point1(x,y,val);
                    pos.add(p);

                    // The two other edges of the triangle, taken in the cyclic order e1, e2, e3
                    // after the entry edge.
                    Edge e1 = null, e2 = null;
                    if(currentTri.e1 == currentEdge) {
                        e1 = currentTri.e2;
                        e2= currentTri.e3;
                    }
                    if(currentTri.e2 == currentEdge) {
                        e1 = currentTri.e3;
                        e2 = currentTri.e1;
                    }
                    if(currentTri.e3 == currentEdge) {
                        e1 = currentTri.e1;
                        e2 = currentTri.e2;
                    }

                    // Unless a corner lies exactly at the level, a crossed triangle has exactly
                    // two crossed edges, so if e1 is not the way out, e2 is; the walk moves to the
                    // triangle across that exit edge.
                    if(e1.isIntersect()) {
                        currentEdge = e1;
                        currentTri = e1.getAnotherTri(currentTri);
                    } else {
                        currentEdge = e2;
                        currentTri = e2.getAnotherTri(currentTri);
                    }
                }
                points.add(pos);
            }
        }

        //重置三角形状态
        this.resetTriangleStatus();

        return points;
    }

    /**
     * Traces lines that start and end on the grid's outer edge; getTriangleByValueInBorder, called
     * inside, sets the edge crossing flags for val.
     */
    public List<List<Point1>> getContourInBorder(double val) {
        // Each line starts in a border triangle, at the crossed border edge where it enters.
        List<Triangle> triangles = this.getTriangleByValueInBorder(val);
        List<List<Point1>> points = new ArrayList<List<Point1>>();
        for(Triangle t : triangles) {
            if(t.status == Status.UNCHECK) {
                Triangle currentTri = t;
                Edge currentEdge = null;
                if(t.e1.isIntersect() && t.e1.isBorder()) {
                    currentEdge = t.e1;
                } else if(t.e2.isIntersect() && t.e2.isBorder()) {
                    currentEdge = t.e2;
                } else if(t.e3.isIntersect() && t.e3.isBorder()) {
                    currentEdge = t.e3;
                } else {
                    // Crossed only on inner edges: the walk that passes through it takes it.
                    continue;
                }

                List<Point1> pos = new ArrayList<Point1>();
                // Walks until it steps off the grid: getAnotherTri gives null past a border edge,
                // whose point ends the line.
                while(true) {
                    Point1 p1 = currentEdge.p1;
                    Point1 p2 = currentEdge.p2;
                    double factor = (val-p2.z)/(p1.z-p2.z);
                    double x = p2.x + factor * (p1.x-p2.x);
                    double y = p2.y + factor*(p1.y-p2.y);
                    Point1 p = new Point1(x,y,val);
                    pos.add(p);

                    // Checked after adding the point, so the line keeps its final point on the
                    // border edge it leaves through.
                    if(currentTri == null) {
                        break;
                    }
                    // The triangle where the line ends is marked too, so when the outer loop
                    // reaches it the same line is not traced again backwards.
                    currentTri.status = Status.CHECKING;

                    Edge e1 = null, e2 = null;
                    if(currentTri.e1 == currentEdge) {
                        e1 = currentTri.e2;
                        e2= currentTri.e3;
                    }
                    if(currentTri.e2 == currentEdge) {
                        e1 = currentTri.e3;
                        e2 = currentTri.e1;
                    }
                    if(currentTri.e3 == currentEdge) {
                        e1 = currentTri.e1;
                        e2 = currentTri.e2;
                    }

                    if(e1.isIntersect()) {
                        currentEdge = e1;
                        currentTri = e1.getAnotherTri(currentTri);
                    } else {
                        currentEdge = e2;
                        currentTri = e2.getAnotherTri(currentTri);
                    }
                }
                points.add(pos);
            }
        }

        //重置三角形状态
        this.resetTriangleStatus();

        return points;
    }

    /**
     * 获得给定高程的三角形面
     * @param value
     * @return
     */
    public List<Triangle> getTriangleByValue(double value) {
        List<Triangle> lists = new LinkedList<Triangle>();
        for(Triangle t : triangleAll) {
            // isIntersected also sets each edge's crossing flag for this value, so the walk in
            // getContour depends on calling it first.
            if(this.isIntersected(t, value)) {
                // Keeps only triangles without a border edge; getTriangleByValueInBorder keeps the
                // rest, so together they cover every crossed triangle.
                if(!this.isBorder(t)) {
                    lists.add(t);
                }
            }
        }
        return lists;
    }

    public List<Triangle> getTriangleByValueInBorder(double value) {
        List<Triangle> lists = new LinkedList<Triangle>();
        for(Triangle t : triangleAll) {
            if(this.isIntersected(t, value)) {
                if(this.isBorder(t)) {
                    lists.add(t);
                }
            }
        }
        return lists;
    }

    /**
     * 三角形是否存在边界
     * @param t
     * @return
     */
    public boolean isBorder(Triangle t) {
        if(t.e1.isBorder() || t.e2.isBorder() || t.e3.isBorder()) {
            return true;
        }
        return false;
    }

    /**
     * 高程面是否与给定高程相交
     * @param t
     * @param val
     * @return
     */
    public boolean isIntersected(Triangle t, double val) {
        Edge e1 = t.e1;
        // The product is negative when the corners lie on opposite sides of val and zero when one
        // equals it, both counting as crossed: heights 10 and 40 with val 32.001 give -22.001 ×
        // 7.999, below zero.
        double d1 = (e1.p1.z-val) * (e1.p2.z-val);
        if(d1 <= 0) {
            e1.setIntersect(true);
        } else {
            e1.setIntersect(false);
        }

        Edge e2 = t.e2;
        double d2 = (e2.p1.z-val) * (e2.p2.z-val);
        if(d2 <= 0) {
            e2.setIntersect(true);
        } else {
            e2.setIntersect(false);
        }

        Edge e3 = t.e3;
        double d3 = (e3.p1.z-val) * (e3.p2.z-val);
        if(d3 <= 0) {
            e3.setIntersect(true);
        } else {
            e3.setIntersect(false);
        }

        if(e1.isIntersect() || e2.isIntersect() || e3.isIntersect()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Run at the end of both tracing methods so the next level starts with every triangle
     * unmarked.
     */
    private void resetTriangleStatus() {
        for(Triangle t : this.triangleAll) {
            t.status = Status.UNCHECK;
        }
    }


    public void setColLine(int colLine) {
        this.colLine = colLine;
    }
    public void setRowLine(int rowLine) {
        this.rowLine = rowLine;
    }
}

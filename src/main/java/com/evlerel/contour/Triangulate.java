/*
 * Turns a height grid into a triangle mesh and a sorted set of contour levels. The constructor
 * builds one point per cell, then horizontal and vertical edges between neighbouring points. It
 * then splits every grid square along its diagonal into two triangles that share edges with
 * adjacent squares, so each inner edge ends up linked to two triangles and each outer edge to one.
 */
package com.evlerel.contour;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 建立三角网结构
 * TIN
 */
public class Triangulate {
    int colLine, rowLine;

    /**
     * 构建边（数据点构边）
     */
    private Edge[][] edges1, edges2;

    /**
     * 数据表高程值
     */
    double[][] data = null;

    /**
     * 数据点
     */
    Point1[][] points = null;

    /**
     *三角网（边构三角形）
     */
    private Triangle[][] triangles = null;

    /**
     * 高程值
     */
    public Set<Double> values;

    /**
     * 高程灰度范围
     */
    private int lower = 5;

    /**
     * The order matters: edges need the points, and triangles need the edges.
     */
    public Triangulate(double[][] data) {
        this.data = data;
        rowLine = data.length;
        colLine = data[0].length;
        this.constructPointsAndValue();
        this.constructEdges();
        this.constructTriangles();
    }

    /**
     * 构造边（数据点连点）
     */
    public void constructEdges() {
        // edges1 joins each point to the next column in its row and edges2 to the next row in its
        // column, hence one fewer column or row.
        edges1 = new Edge[rowLine][colLine - 1];
        edges2 = new Edge[rowLine - 1][colLine];
        for (int i = 0; i < rowLine - 1; i++) {
            for (int j = 0; j < colLine - 1; j++) {
                edges1[i][j] = new Edge(points[i][j], points[i][j + 1]);
                edges2[i][j] = new Edge(points[i][j], points[i + 1][j]);
            }
        }
        // The main loop skips the last column of edges2 and the last row of edges1; these two
        // loops fill them.
        for (int i = 0; i < rowLine - 1; i++) {
            edges2[i][colLine - 1] = new Edge(points[i][colLine - 1],
                    points[i + 1][colLine - 1]);
        }
        for (int j = 0; j < colLine - 1; j++) {
            edges1[rowLine - 1][j] = new Edge(points[rowLine - 1][j],
                    points[rowLine - 1][j + 1]);
        }
    }

    /**
     * 数据点端点
     * 统计高程结点
     */
    public void constructPointsAndValue() {
        points = new Point1[rowLine][colLine];
        values = new TreeSet<Double>();
        for (int i = 0; i < rowLine; i++) {
            for (int j = 0; j < colLine; j++) {
                // x is the row index and y the column index.
                points[i][j] = new Point1(i, j, data[i][j]);

                //高程值
                int val = (int) Math.round(data[i][j]);
                if (val == 0) {
                    continue;
                }
                //按32划分等高线层
                int in = val >> 5;
                if (in == 0) {
                    values.add(lower + 0.001);
                }
                else {
                    values.add(in * 32 + 0.001);
                }
            }
        }
    }

    /**
     * 建立三角网面
     */
    public void constructTriangles() {
        triangles = new Triangle[rowLine - 1][(colLine - 1) * 2];
        //横纵格网
        for (int i = 0; i < rowLine - 1; i++) {
            for (int j = 0; j < colLine - 1; j++) {
                Edge e1 = edges1[i][j];
                Edge e2 = edges2[i][j + 1];
                Edge e3 = edges1[i + 1][j];
                Edge e4 = edges2[i][j];
                // The diagonal from (i, j) to (i+1, j+1) is new for each square and belongs only
                // to its two triangles.
                Edge e5 = new Edge(points[i][j], points[i + 1][j + 1]);

                //三角形面数据(居中边 e5：标识)
                Triangle t1 = new Triangle(e4, e5, e3);
                Triangle t2 = new Triangle(e5, e1, e2);

                //边连接三角形面：e5居中e1,e2,e3,e4之间
                e5.setTri(t1);
                e5.setTri(t2);
                e1.setTri(t2);
                e2.setTri(t2);
                e3.setTri(t1);
                e4.setTri(t1);

                //三角网
                triangles[i][2 * j] = t1;
                triangles[i][2 * j + 1] = t2;
            }
        }
    }

    /**
     * 获得三角形面
     *
     * @return
     */
    public List<Triangle> getTriangles() {
        List<Triangle> lists = new ArrayList<Triangle>();
        for (Triangle[] row : triangles) {
            for (Triangle t : row) {
                lists.add(t);
            }
        }
        return lists;
    }

    /**
     * 得到彩色高程值
     *
     * @return
     */
    public Set<Double> getValues() {
        return values;
    }
}

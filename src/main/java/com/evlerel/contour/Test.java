/*
 * Demo entry point: reads a tab-separated height grid, builds the triangle mesh and level set,
 * then opens four windows showing the raw grid, the mesh left after reduction, the triangles each
 * level crosses, and the filled interior contours. Each window exits the program when closed.
 */
package com.evlerel.contour;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Test {
    public static void main(String[] args) {
        // The grid file comes from the first argument when one is given.
        double[][] data = readData(args.length > 0 ? args[0] : "d:\\data\\24.txt");

        new TestFrame(data);

        Triangulate t = new Triangulate(data);
        Set<Double> vals = t.getValues();

        List<Triangle> triangles = t.getTriangles();

        List<List<List<Point1>>> lists = new ArrayList<List<List<Point1>>>();

        RenderContour rc = new RenderContour(triangles);

        new TestFrame2_1(rc.triangleAll);

        // Draws the triangles each level crosses, one colour a level.
        List<List<Triangle>> triangleLists = new ArrayList<List<Triangle>>();
        for(double d : vals) {
            triangleLists.add(rc.getTriangleByValue(d));
        }
        new TestFrame2(triangleLists);

        long l1 = System.currentTimeMillis();
        // Times only contour tracing, in milliseconds; levels come in ascending order from the
        // TreeSet, so TestFrame3 fills lower levels first.
        for(double d : vals) {
            //得到等值线点序列
            List<List<Point1>> points = rc.getContour(d);
            lists.add(points);
        }
        long l2 = System.currentTimeMillis();
        System.out.println(l2-l1);

        new TestFrame3(lists);

    }

    public static double[][] readData(String fileName) {
        double[][] data = null;
        // Any unreadable file or non-numeric cell ends in IllegalArgumentException carrying the
        // cause; an empty file gives an empty array.
        try(BufferedReader br = new BufferedReader(new FileReader(fileName))) {
            String s = null;
            List<double[]> li = new ArrayList<double[]>();
            int len = 0;
            while((s = br.readLine()) != null) {
                // Rows can differ in width, as each is stored as read.
                String[] ss = s.split("\t");
                double[] dd = new double[ss.length];
                len = ss.length;
                for(int i = 0; i < len; i++) {
                    dd[i] = Double.parseDouble(ss[i]);
                }
                li.add(dd);
            }
            data = li.toArray(new double[][] {});
        } catch(Exception e) {
            throw new IllegalArgumentException("Cannot read grid file " + fileName, e);
        }
        return data;
    }

}

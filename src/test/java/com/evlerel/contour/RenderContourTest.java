package com.evlerel.contour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class RenderContourTest {
    /** A 20x20 hill whose outer rows and columns are 0, so every contour closes. */
    static double[][] framedHill() {
        double[][] data = new double[20][20];
        for(int i = 1; i < 19; i++) {
            for(int j = 1; j < 19; j++) {
                // The centre (10,10) gives 200. Corner (1,1) gives round(200 - 12 * 12.73) = 47.
                // The frame stays 0.
                data[i][j] = Math.round(Math.max(0, 200 - 12 * Math.hypot(i - 10, j - 10)));
            }
        }
        return data;
    }

    @Test
    public void levelsComeInBandsOf32AndAllZeroTrianglesAreDropped() {
        double[][] data = {
            {0, 0, 0},
            {0, 0, 1},
            {31, 32, 63},
            {64, 0, 255}};
        Triangulate t = new Triangulate(data);
        // Comparing through toArray checks order too, so the levels must come out ascending.
        assertEquals(Arrays.asList(5.001, 32.001, 64.001, 224.001), Arrays.asList(t.getValues().toArray()));

        // 12 triangles; only the two of the top-left cell have three 0 corners.
        RenderContour rc = new RenderContour(t.getTriangles());
        assertEquals(10, rc.triangleAll.size());
    }

    @Test
    public void everyLevelClosesInOneRingEachTimeItIsTraced() {
        Triangulate t = new Triangulate(framedHill());
        RenderContour rc = new RenderContour(t.getTriangles());
        for(double val : t.getValues()) {
            // A closed hill yields exactly one ring per level.
            assertEquals("level " + val, 1, rc.getContour(val).size());
        }
        assertEquals(142, rc.getContour(32.001).get(0).size());
    }

    // A walk that never steps off the grid would not end.
    @Test(timeout = 10000)
    public void borderContoursRunFromEdgeToEdge() {
        // Rows rise by 20, so each level crosses the grid from column 0 to column 4.
        double[][] ramp = new double[6][5];
        for(int i = 0; i < 6; i++) {
            Arrays.fill(ramp[i], 10 + 20 * i);
        }
        RenderContour rc = new RenderContour(new Triangulate(ramp).getTriangles());
        List<List<Point1>> lines = rc.getContourInBorder(32.001);
        assertEquals(1, lines.size());
        List<Point1> line = lines.get(0);
        assertEquals(9, line.size());
        assertEquals(0, line.get(0).y, 0);
        assertEquals(4, line.get(8).y, 0);
        // Row 1 holds 30 and row 2 holds 50, so the crossing is 1 + (32.001 - 30) / 20 = 1.10005.
        assertEquals(1.10005, line.get(8).x, 1e-9);
        // getContour stops such a line where it leaves the grid.
        assertEquals(7, rc.getContour(32.001).get(0).size());

        Triangulate t = new Triangulate(framedHill());
        rc = new RenderContour(t.getTriangles());
        for(double val : t.getValues()) {
            // On the framed hill no level reaches the grid edge, so there are no border lines.
            assertTrue(rc.getContourInBorder(val).isEmpty());
        }
    }
}

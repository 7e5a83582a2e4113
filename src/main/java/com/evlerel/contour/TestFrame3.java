/*
 * Window that draws contour point sequences as filled polygons, one colour per level, scaled by 10
 * to match the other frames. The outer list holds levels, each level holds lines, and each line
 * holds its points; levels are painted in list order, so each later level covers earlier ones
 * where they overlap.
 */
package com.evlerel.contour;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.HeadlessException;
import java.awt.Stroke;
import java.awt.geom.Path2D;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

class TestFrame3 extends JFrame {
    List<List<List<Point1>>> lists;
    class MyPanel extends JPanel {
        protected void paintComponent(Graphics graphics) {
            super.paintComponent(graphics);
            Graphics2D g = (Graphics2D)graphics;
            Color c = g.getColor();

            g.setColor(Color.BLACK);

            Stroke s = g.getStroke();
            for(List<List<Point1>> points : lists) {
                for(List<Point1> pos : points) {
                    Path2D path = new Path2D.Double();
                    path.moveTo(pos.get(0).x*10, pos.get(0).y*10);
                    for(int i = 1; i < pos.size(); i++) {
                        Point1 p = pos.get(i);
                        path.lineTo(p.x*10, p.y*10);
                    }
                    // Closing joins the last point back to the first, which completes a loop that
                    // getContour stops one point short of repeating.
                    path.closePath();

                    // All points carry the level as z, so the first one gives the colour: 96.001
                    // rounds to 96, and 96 >> 4 picks LEVEL_6.
                    int val = (int) Math.round(pos.get(0).z);
                    Color color = null;
                    if(val == 0) {
                        color = MyColor.WHITE.getRgb();
                    } else if(val == 255) {
                        color = MyColor.PINK.getRgb();
                    } else {
                        val = (val >> 4);
                        color = MyColor.values()[val].getRgb();
                    }

                    g.setColor(color);
                    g.fill(path);
                }
            }
            g.setStroke(s);

            g.setColor(c);
        }
    }

    public TestFrame3(List<List<List<Point1>>> lists) throws HeadlessException {
        this.lists = lists;
        add(new MyPanel());
        this.setSize(800, 600);
        this.setLocation(100, 100);
        this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        this.setVisible(true);
    }
}

/*
 * Window that fills the triangles of each inner list in one colour, scaling mesh coordinates by 10
 * to line up with TestFrame's grid cells; later lists paint over earlier ones where they share
 * triangles.
 */
package com.evlerel.contour;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.HeadlessException;
import java.awt.geom.Path2D;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

class TestFrame2 extends JFrame {
    List<List<Triangle>> lists;
    class MyPanel extends JPanel {
        protected void paintComponent(Graphics graphics) {
            super.paintComponent(graphics);
            Graphics2D g = (Graphics2D)graphics;
            Color c = g.getColor();

            g.setColor(Color.BLACK);

            // The count starts at 2, and i cycles through all MyColor entries, including PINK
            // and WHITE, with one colour per inner list.
            int i = 2;
            for(List<Triangle> triangles : lists) {
                for(Triangle t : triangles) {
                    // Corners read as e1.p1, e1.p2, e2.p2, matching Triangulate's edge order.
                    Point1 p1 = t.e1.p1;
                    Point1 p2 = t.e1.p2;
                    Point1 p3 = t.e2.p2;

                    Path2D path = new Path2D.Double();
                    path.moveTo(p1.x*10, p1.y*10);
                    path.lineTo(p2.x*10, p2.y*10);
                    path.lineTo(p3.x*10, p3.y*10);
                    path.closePath();

                    // With eighteen entries the first list gets LEVEL_2, the fifteenth PINK, the
                    // sixteenth WHITE, and the seventeenth wraps to LEVEL_0.
                    g.setColor(MyColor.values()[i%MyColor.values().length].getRgb());
                    g.fill(path);
                }
                i++;
            }

            g.setColor(c);
        }
    }

    /**
     * The lists are drawn as passed; painting reads them on each repaint.
     */
    public TestFrame2(List<List<Triangle>> lists) throws HeadlessException {
        this.lists = lists;
        add(new MyPanel());
        this.setSize(800, 600);
        this.setLocation(100, 100);
        this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        this.setVisible(true);
    }
}

/*
 * Window that paints the raw height grid as 10-pixel squares, with the row index along x and the
 * column index along y.
 */
package com.evlerel.contour;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.HeadlessException;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

class TestFrame extends JFrame {
    double[][] data;
    class MyPanel extends JPanel {
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            Color c = g.getColor();

            for(int i = 0; i < data.length; i++) {
                double[] d = data[i];
                for(int j = 0; j < d.length; j++) {
                    // Rounded heights choose the colour: 0 is white, 255 pink, and others use val
                    // >> 4 as a LEVEL index, so 100 becomes 6 and draws LEVEL_6.
                    int val = (int) Math.round(data[i][j]);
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
                    g.fillRect(i*10, j*10, 10, 10);
                }
            }

            g.setColor(c);
        }
    }

    /**
     * Shows itself on construction; closing it exits the program.
     */
    public TestFrame(double[][] data) throws HeadlessException {
        this.data = data;
        add(new MyPanel());
        this.setSize(800, 600);
        this.setLocation(100, 100);
        this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        this.setVisible(true);
    }
}

/*
 * Runs the program's entry point on the sample grid, then checks that it opens four windows, each
 * of a different class. It paints every window's content into an off-screen image, and checks that
 * the contour window holds one non-empty list of rings per level from Triangulate, in the same
 * order, with each point's z exactly equal to its level.
 */
package com.evlerel.contour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ProgramTest {
    @Test
    public void opensTheFourWindowsOnTheSampleGrid() throws Exception {
        // Fully qualified because the imported org.junit.Test annotation hides the program's own
        // Test class.
        com.evlerel.contour.Test.main(new String[] {"data/24.txt"});

        final List<JFrame> frames = new ArrayList<JFrame>();
        Set<Class<?>> kinds = new HashSet<Class<?>>();
        TestFrame3 contours = null;
        for(Frame f : Frame.getFrames()) {
            // The cast assumes every open frame is a JFrame; any other Frame would throw
            // ClassCastException.
            frames.add((JFrame) f);
            kinds.add(f.getClass());
            if(f instanceof TestFrame3) {
                contours = (TestFrame3) f;
            }
        }
        assertEquals(4, frames.size());
        assertEquals(4, kinds.size());

        // invokeAndWait runs the painting on the event thread and blocks until it ends, so any
        // failure reaches the test.
        SwingUtilities.invokeAndWait(() -> {
            for(JFrame f : frames) {
                BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
                f.getContentPane().setSize(800, 600);
                f.getContentPane().paint(image.getGraphics());
            }
        });

        // One list of rings a level, lowest first, each ring on its own level.
        List<Double> levels = new ArrayList<Double>(
                new Triangulate(com.evlerel.contour.Test.readData("data/24.txt")).getValues());
        assertEquals(levels.size(), contours.lists.size());
        for(int i = 0; i < levels.size(); i++) {
            assertFalse(contours.lists.get(i).isEmpty());
            for(List<Point1> ring : contours.lists.get(i)) {
                for(Point1 p : ring) {
                    // A delta of 0 demands exact equality.
                    assertEquals(levels.get(i), p.z, 0);
                }
            }
        }
    }
}

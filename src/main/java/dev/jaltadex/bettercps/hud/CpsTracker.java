package dev.jaltadex.bettercps.hud;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Clicks of the last second, left (attack key) and right (use key) apart. A click is a frame that sees
 * the key down after one that saw it up, so a held key counts once.
 */
public final class CpsTracker {
    private static final Deque<Long> LEFT = new ArrayDeque<>();
    private static final Deque<Long> RIGHT = new ArrayDeque<>();
    private static boolean leftWasDown;
    private static boolean rightWasDown;

    private CpsTracker() { }

    /** Called once a frame with the keys' states. */
    public static void update(final boolean leftDown, final boolean rightDown) {
        if (leftDown && !leftWasDown) {
            LEFT.addLast(now());
        }
        if (rightDown && !rightWasDown) {
            RIGHT.addLast(now());
        }
        leftWasDown = leftDown;
        rightWasDown = rightDown;
    }

    public static int leftCps() {
        return count(LEFT);
    }

    public static int rightCps() {
        return count(RIGHT);
    }

    private static int count(final Deque<Long> clicks) {
        long cutoff = now() - 1000;
        while (!clicks.isEmpty() && clicks.peekFirst() <= cutoff) {
            clicks.pollFirst();
        }
        return clicks.size();
    }

    private static long now() {
        return System.nanoTime() / 1_000_000;
    }
}

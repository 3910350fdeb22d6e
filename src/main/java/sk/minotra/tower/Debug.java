/*
 * Prints each trace message as one line to standard output; all three methods do exactly the same.
 */
package sk.minotra.tower;

/**
 * Trace output to the console.
 */
class Debug {

    static void trace(String msg) {
        System.out.println(msg);
    }

    static void traceIn(String msg) {
        System.out.println(msg);
    }

    static void traceOut(String msg) {
        System.out.println(msg);
    }
}

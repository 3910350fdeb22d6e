/*
 * Holds a color fixed at construction, a connected flag toggled by connect and disconnect, and a
 * connection index that its setter stores and its getter returns.
 */
package sk.minotra.tower;

class Node {
    private int _connectionIndex;
    private int connected=0;
    private int color=0xffffff;

    Node(int col) {
        color = col;
        connected = 0;
    }

    void connect() {
         connected = 1;
    }


    void disconnect() {
        connected = 0;
    }

    int getColor() {
        return color;
    }

    boolean isConnected() {

        return connected == 1;
    }



    void setConnectionIndex(int idx) {
        _connectionIndex = idx;
    }

    int getConnectionIndex(){
        return _connectionIndex;
    }

}

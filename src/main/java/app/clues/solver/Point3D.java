/*
 * Mutable holder for three integer coordinates; the constructor takes x, y, z in that order,
 * whatever order the fields are declared in.
 */
package app.clues.solver;

public class Point3D {

    private int x, z, y;

    public Point3D(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int getZ() {
        return z;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getY() {
        return y;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setZ(int z) {
        this.z = z;
    }

}

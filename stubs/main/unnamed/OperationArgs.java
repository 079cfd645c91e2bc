// Stand-in for Compose's change-list operation arguments (Operations.OpIterator): the int and object
// arguments of the operation being run.
package unnamed;

public final class OperationArgs {
    public final int[] ints;
    public final Object[] objects;

    public OperationArgs(int[] ints, Object[] objects) {
        this.ints = ints;
        this.objects = objects;
    }

    public int intArg(int index) { return ints[index]; }

    public Object objectArg(int index) { return objects[index]; }
}

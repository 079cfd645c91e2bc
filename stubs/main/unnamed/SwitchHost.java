// Stand-in for the owner of two suspend steps picked by a byte switch.
package unnamed;

public interface SwitchHost {
    Object firstStep();

    Object secondStep();
}

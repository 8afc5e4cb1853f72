// Stand-in for the Compose toolkit's Composer under its renamed name (no served package has it).
package runtime;

public class GroupComposer {
    public void openReplaceableGroup(int key) {
    }

    public void closeReplaceableGroup() {
    }
}

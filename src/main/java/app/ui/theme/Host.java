package app.ui.theme;

/** What a node's click action runs. */
public interface Host {
    void onAction();
}

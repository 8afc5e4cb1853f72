// Stand-in for the Compose toolkit's Modifier under its renamed name (no served package has it).
package ui;

public interface UiModifier {
    UiModifier then(UiModifier other);
}

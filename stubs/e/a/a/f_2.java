// Replacement for the app-rate button listener.
package e.a.a;

public interface f_2 {
    void onClickButton(int which);
}

// Stand-in for the image loader's callback: told on the main thread once the image is set or has failed.
package d.f.a;

public interface e_2 {
    void onSuccess();

    void onError(Exception e);
}

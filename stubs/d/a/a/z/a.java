// Replacement for the kinds of composition file: a zip or a JSON file, with their file extensions.
package d.a.a.z;

public enum a {
    JSON(".json"),
    ZIP(".zip");

    public final String b;

    a(String extension) {
        b = extension;
    }
}

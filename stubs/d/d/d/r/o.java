// Stand-in for the instance-id result type (never produced: there is no instance-id server here).
package d.d.d.r;

public interface o {
}

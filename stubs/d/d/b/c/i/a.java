// Replacement for the task API: continuation that receives the completed task.
package d.d.b.c.i;

public interface a<T, R> {
    R then(i_2<T> task) throws Exception;
}

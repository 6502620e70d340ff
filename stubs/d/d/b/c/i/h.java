// Replacement for the task API: continuation that receives a successful result.
package d.d.b.c.i;

public interface h<T, R> {
    i_2<R> then(T result) throws Exception;
}

// Stand-in for the Play services TaskCompletionSource (setResult / setException).
package a5;

public class ResultSource {
    public Object result;
    public Exception exception;

    public void setResult(Object result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}

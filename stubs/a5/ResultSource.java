// Stand-in for the Play services TaskCompletionSource (setResult / setException).
package a5;

public class ResultSource {
    public void setResult(Object result) {
    }

    public void setException(Exception exception) {
    }
}

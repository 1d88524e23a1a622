/*
 * Delivers a TypefaceResult to whoever waits for it, chosen by kind. Kind 0 hands it to an
 * OpeningHours payload. Any other kind treats payload as a key into FontLoader.pending and passes
 * the result to every consumer listed under that key. accept routes all kinds through dispatch.
 */
package fonts.provider;

import androidx.core.util.Consumer;

import app.places.OpeningHours;

import java.util.ArrayList;

public final class FontResultCallback implements Consumer {
    public final Object payload;
    public final int kind;

    public FontResultCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                dispatch((TypefaceResult) obj);
                return;
            default:
                dispatch((TypefaceResult) obj);
                return;
        }
    }

    public final void dispatch(TypefaceResult result) {
        switch (this.kind) {
            case 0:
                if (result == null) {
                    // A null result is reported as the generic -3 failure rather than passed on as
                    // null.
                    result = new TypefaceResult(-3);
                }

                ((OpeningHours) this.payload).onTypefaceResult(result);
                break;

            default:
                ArrayList consumers;
                int index;

                // Take the consumers waiting for this key, then notify them outside the lock.
                synchronized (FontLoader.lock) {

                    consumers = (ArrayList) FontLoader.pending.getOrDefault((String) this.payload, null);
                    if (consumers == null) {
                        return;
                    }

                    // Removing the key means a second dispatch for the same key finds no list and
                    // returns without notifying anyone.
                    FontLoader.pending.remove((String) this.payload);
                    index = 0;
                }
                // Consumers are called in list order, each with the same result object.
                while (index < consumers.size()) {

                    Consumer consumer = (Consumer) consumers.get(index);

                    consumer.accept(result);
                    index++;
                }

        }
    }
}

package play.lq_empty.base.ui.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * An observer gets only the values set after it subscribed, unless the current value was set with
 * setStickyValue: that one reaches later subscribers too. Java, so that Kotlin can still write
 * {@code value = x}.
 */
public class BaseUnStickyLiveData<T> extends MutableLiveData<T> {
    private int version = 0;
    private int stickyVersion = -1;

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    public void setStickyValue(T value) {
        setValue(value);
        stickyVersion = version;
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        int since = stickyVersion == version ? version - 1 : version;
        super.observe(owner, value -> {
            if (version > since) {
                observer.onChanged(value);
            }
        });
    }
}

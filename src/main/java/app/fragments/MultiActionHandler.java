/*
 * Carries two untyped values, target and payload, whose meaning depends on which interface method
 * is invoked; each method casts them to the types it needs. call writes a byte array through a
 * Sentry file stream's field and returns the array length. create builds a BirthDatePickerDialog
 * from a Date and a SelectedDate listener. then forwards the task and a Map to the handler stored
 * in target. accept passes a File and the hint to a static method. If an instance is paired with
 * the wrong method, the first cast fails with ClassCastException.
 */
package app.fragments;

import app.birthdate.BirthDateParameters;
import app.birthdate.BirthDatePickerDialog;
import app.birthdate.SelectedDate;
import java.io.File;
import java.util.Date;
import java.util.Map;

public final class MultiActionHandler implements com.github.terrakok.cicerone.androidx.Creator, nc.a_2, io.sentry.util.b_2.a_2, io.sentry.instrumentation.file.a_2.a_3 {
    public final Object target;
    public final Object payload;

    public MultiActionHandler(Object target, Object payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override // io.sentry.instrumentation.file.a_2.a_3
    public final Object call() {
        try {
            io.sentry.instrumentation.file.g outputStream = (io.sentry.instrumentation.file.g) this.target;
            byte[] bytes = (byte[]) this.payload;
            outputStream.l.write(bytes);
            return Integer.valueOf(bytes.length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public final Object create(Object value) {
        Date selectedDate = (Date) this.target;
        SelectedDate resultListener = (SelectedDate) this.payload;
        androidx.fragment.app.FragmentFactory it = (androidx.fragment.app.FragmentFactory) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedDate, "$selectedDate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultListener, "$resultListener");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        BirthDatePickerDialog.Companion.getClass();
        // The date and listener are bundled into one BirthDateParameters object and stored under a
        // single key, not as separate Bundle entries.
        BirthDateParameters args = new BirthDateParameters(selectedDate, resultListener);
        BirthDatePickerDialog birthDatePickerDialog = new BirthDatePickerDialog();
        birthDatePickerDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("BirthDatePickerFragmentDialog.args_parameters", args)));
        return birthDatePickerDialog;
    }

    @Override // nc.a_2
    public final Object then(nc.g task) {
        com.google.firebase.remoteconfig.internal.b_2 fetchHandler = (com.google.firebase.remoteconfig.internal.b_2) this.target;
        Map params = (Map) this.payload;
        int[] table = com.google.firebase.remoteconfig.internal.b_2.j;
        return fetchHandler.b(0L, task, params);
    }

    @Override // io.sentry.util.b_2.a_2
    public final void accept(Object hint) {
        qh.o_2.d((qh.o_2) this.target, (File) this.payload, (io.sentry.hints.g) hint);
    }

    /**
     * Throws the given Throwable unchanged while the compiler treats it as unchecked, so call can
     * pass on checked exceptions without declaring or wrapping them.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

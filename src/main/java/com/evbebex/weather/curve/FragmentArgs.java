/*
 * Creates fragments by reflection through their no-argument constructor and attaches a single
 * argument under one shared bundle key, which the getters read back. Each create method and
 * showDialog pairs with a getter by value type (Parcelable, Parcelable list, String, String list,
 * boolean). A fragment should therefore be read with the getter that matches how it was built.
 * Most exceptions after instantiation are caught and printed. A failed instantiation leaves the
 * fragment null, and the final null check then throws. dismissDialog closes a dialog found by its
 * tag.
 */
package com.evbebex.weather.curve;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class FragmentArgs {
    /**
     * Every writer and getter uses this one key, so a fragment carries at most one such argument.
     * Reading it with a getter of another type yields null or false.
     */
    private static final String ARGS_KEY = "K_ARGS";
    public static final FragmentArgs INSTANCE;

    @NotNull
    public final <T extends Fragment> T create(@NotNull Class<T> tClass) {
        Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        Fragment fragment = null;

        try {
            fragment = tClass.newInstance();
            Intrinsics.checkExpressionValueIsNotNull(fragment, "fragment");
            return (T)fragment;
        } catch (Exception e) {
            e.printStackTrace();
            // On success the fragment is returned from inside the try. This catch is reached only
            // when newInstance throws, for example when there is no accessible no-argument
            // constructor. fragment is then still null, so after the trace is printed this check
            // throws.
            if (fragment == null) {
                Intrinsics.throwNpe();
            }

            return (T)fragment;
        }

    }

    @NotNull
    public final <T extends Fragment> T createWithBundle(@NotNull Class<T> tClass, @NotNull Bundle args) {
        Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        Intrinsics.checkParameterIsNotNull(args, "args");

        Fragment fragment = null;
        try {
            fragment = tClass.newInstance();
            if (fragment == null) {
                Intrinsics.throwNpe();
            }

            // The bundle is attached as given, not under ARGS_KEY, so the getters here find a
            // value only if the bundle holds that same key.
            fragment.setArguments(args);
        } catch (Exception | OutOfMemoryError e) {
        }
        // Failures, including OutOfMemoryError, are swallowed without printing. Only a failed
        // instantiation surfaces, through this null check.
        if (fragment == null) {
            Intrinsics.throwNpe();
        }

        return (T)fragment;
    }

    @NotNull
    public final <T extends Fragment> T createWithParcelable(@NotNull Class<T> tClass, @Nullable Parcelable args) {
        Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        // A null argument yields a fragment with no arguments at all, on which getParcelable
        // returns null.
        if (args == null) {
            return this.create(tClass);
        } else {
            Fragment fragment = null;
            try {
                fragment = tClass.newInstance();
                Bundle bundle = new Bundle();
                bundle.putParcelable(ARGS_KEY, args);
                if (fragment == null) {
                    Intrinsics.throwNpe();
                }

                fragment.setArguments(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(fragment == null) {
                Intrinsics.throwNpe();
            }

            return (T)fragment;
        }
    }

    @NotNull
    public final <T extends Fragment> T createWithString(@NotNull Class<T> tClass, @Nullable String args) {
        Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        // A null string yields a fragment without arguments, so getString returns null.
        if (args == null) {
            return this.create(tClass);
        } else {
            Fragment fragment = null;
            try {
                fragment = tClass.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString(ARGS_KEY, args);
                if (fragment == null) {
                    Intrinsics.throwNpe();
                }

                fragment.setArguments(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (fragment == null) {
                Intrinsics.throwNpe();
            }

            return (T)fragment;
        }
    }

    @NotNull
    public final <T extends Fragment> T createWithStringList(@NotNull Class<T> tClass, @Nullable ArrayList<String> args) {
        Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        // A null list yields a fragment without arguments, so getStringList returns an empty list
        // rather than null.
        if (args == null) {
            return this.create(tClass);
        } else {
            Fragment fragment = null;

            try {
                fragment = tClass.newInstance();
                Bundle bundle = new Bundle();
                bundle.putStringArrayList(ARGS_KEY, args);
                if (fragment == null){
                    Intrinsics.throwNpe();
                }
                fragment.setArguments(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (fragment == null) {
                Intrinsics.throwNpe();
            }

            return (T)fragment;
        }
    }

    @NotNull
    public final <T extends Fragment> T createWithParcelableList(@NotNull Class<T> tClass, @NotNull List<? extends Parcelable> args) {
        Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        Intrinsics.checkParameterIsNotNull(args, "args");
        Fragment fragment = null;

        try {
            fragment = tClass.newInstance();
            Bundle bundle = new Bundle();
            // Bundle stores parcelable lists only as ArrayList, so the list is copied; later
            // changes to args are not seen by the fragment.
            bundle.putParcelableArrayList(ARGS_KEY, new ArrayList<>(args));
            if (fragment == null) {
                Intrinsics.throwNpe();
            }

            fragment.setArguments(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fragment == null) {
            Intrinsics.throwNpe();
        }

        return (T)fragment;
    }

    @NotNull
    public final <T extends Fragment> T createWithBoolean(@NotNull Class<T> tClass, boolean args) {
        Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        Fragment fragment = null;

        try {
            fragment = tClass.newInstance();
            Bundle bundle = new Bundle();
            // The flag is always stored, even when false. getBoolean returns false both for a
            // stored false and for a fragment without arguments.
            bundle.putBoolean(ARGS_KEY, args);
            if (fragment == null) {
                Intrinsics.throwNpe();
            }

            fragment.setArguments(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fragment == null) {
            Intrinsics.throwNpe();
        }

        return (T)fragment;
    }

    @NotNull
    public final <T extends DialogFragment> T showDialog(@NotNull Class<T> tClass,
                                                         @NotNull FragmentManager manager,
                                                         @Nullable String tag,
                                                         @Nullable Parcelable args,
                                                         @Nullable Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        Intrinsics.checkParameterIsNotNull(manager, "manager");
        DialogFragment fragment = null;

        try {
            fragment = tClass.newInstance();
            if (args != null) {
                Bundle argsBundle = new Bundle();
                argsBundle.putParcelable(ARGS_KEY, args);
                Intrinsics.checkExpressionValueIsNotNull(fragment, "fragment");
                fragment.setArguments(argsBundle);
            }
            // When both args and bundle are given, this second setArguments replaces the first.
            // Only bundle is kept, and getParcelable returns null unless bundle holds ARGS_KEY.
            if (bundle != null) {
                Intrinsics.checkExpressionValueIsNotNull(fragment, "fragment");
                fragment.setArguments(bundle);
            }

            // If show throws, for example after the manager's state is saved, the trace is printed
            // and the unshown fragment is still returned.
            fragment.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // fragment is null here only when newInstance failed, and the throw then takes the place
        // of the caught exception.
        if (fragment == null) {
            Intrinsics.throwNpe();
        }

        return (T)fragment;
    }

    // Default-argument variant: mask bits 4, 8 and 16 null out tag, args and bundle.
    public static DialogFragment showDialog(FragmentArgs fragmentArgs, Class tClass, FragmentManager manager, String tag, Parcelable args, Bundle bundle, int mask, Object unused) {
        if ((mask & 4) != 0) {
            tag = null;
        }

        if ((mask & 8) != 0) {
            args = null;
        }

        if ((mask & 16) != 0) {
            bundle = null;
        }

        return (DialogFragment)fragmentArgs.showDialog(tClass, manager, tag, args, bundle);
    }

    @Nullable
    public final <T extends Parcelable> T getParcelable(@NotNull Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Bundle arguments = fragment.getArguments();
        // Returns null when the fragment has no arguments or nothing under ARGS_KEY. The cast to T
        // is unchecked, so a wrong T fails only where the caller uses the result.
        return (T)(arguments != null ? arguments.getParcelable(ARGS_KEY) : null);
    }

    @Nullable
    public final <T extends Parcelable> ArrayList<T> getParcelableList(@NotNull Fragment fragment, @NotNull Class<T> tClass) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        Bundle arguments = fragment.getArguments();
        // Returns an empty list when there are no arguments, but null when arguments exist with no
        // list under ARGS_KEY. tClass is only checked for null.
        return arguments != null ? arguments.<T>getParcelableArrayList(ARGS_KEY) : new ArrayList<T>();
    }

    @Nullable
    public final String getString(@NotNull Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Bundle arguments = fragment.getArguments();
        return arguments != null ? arguments.getString(ARGS_KEY) : null;
    }

    @Nullable
    public final ArrayList<String> getStringList(@NotNull Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Bundle arguments = fragment.getArguments();
        // Same rule as getParcelableList: an empty list when there are no arguments, null when the
        // key is missing.
        return arguments != null ? arguments.getStringArrayList(ARGS_KEY) : new ArrayList<String>();
    }

    public final boolean getBoolean(@NotNull Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Bundle arguments = fragment.getArguments();
        return arguments != null ? arguments.getBoolean(ARGS_KEY) : false;
    }

    public final void dismissDialog(@Nullable FragmentManager $this$dismissDialog, @Nullable String tag) {
        // A null manager or a null tag makes this a no-op.
        if ($this$dismissDialog != null) {
            if (tag != null) {
                try {
                    // A fragment under this tag that is not a DialogFragment throws
                    // ClassCastException, which is caught and printed. An unknown tag gives null,
                    // and nothing happens.
                    DialogFragment dialog = (DialogFragment) $this$dismissDialog.findFragmentByTag(tag);
                    if (dialog != null) {
                        // Allows dismissal even after the manager's state is saved, where a plain
                        // dismiss would throw.
                        dialog.dismissAllowingStateLoss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private FragmentArgs() {
    }

    static {
        // Sole instance, built when the class loads; the constructor is private.
        FragmentArgs instance = new FragmentArgs();
        INSTANCE = instance;
    }
}

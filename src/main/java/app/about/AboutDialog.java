package app.about;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.ids.ViewIds;

import com.elvovia.myclock.R;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0016J\b\u0010\u0007\u001a\u00020\bH\u0002\u00a8\u0006\t", d2 = {"Lcom/example/myclock/About/AboutDialog;", "Landroidx/fragment/app/DialogFragment;", "()V", "onCreateDialog", "Landroid/app/Dialog;", "savedInstanceState", "Landroid/os/Bundle;", "openDonationPage", "", "app_release"}, mv = {1, 1, 15})
public final class AboutDialog extends DialogFragment
{
    public HashMap viewCache;

    public final void openDonationPage() {
        String url = "https://ko-fi.com/exampleuser";
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        Activity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            if (this.getHost() != null) {
                startActivity(intent);
                return;
            }
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = this.getActivity();
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View view = this.requireActivity().getLayoutInflater().inflate(R.layout.dialog_about, null);
            ((Button) view.findViewById(ViewIds.donation_button)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AboutDialog.access$openDonationPage(AboutDialog.this);
                }
            });
            // Attach the custom content view to the dialog
            builder.setView(view);
            builder.setPositiveButton(this.getResources().getString(R.string.ok), null);
            return builder.create();
        }
        throw new IllegalStateException("Activity cannot be null");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public static final void access$openDonationPage(AboutDialog aboutDialog) {
        aboutDialog.openDonationPage();
    }
}

/*
 * Builds a text box above a send button in code, with no layout file. The trimmed text goes to any
 * app that accepts ACTION_SEND, while blank or whitespace-only text only raises a toast.
 */
package com.game.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.play.util.Utils;

public class FeedBackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		final EditText edit = new EditText(this);
		// Strings are looked up by name through getIdentifier, which gives 0 for a missing one, so
		// feedback_hint, feedback_send and feedback_empty must exist.
		edit.setHint(Utils.getStringId(this, "feedback_hint"));
		layout.addView(edit);
		Button send = new Button(this);
		send.setText(Utils.getStringId(this, "feedback_send"));
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = edit.getText().toString().trim();
				if (text.isEmpty()) {
					Toast.makeText(FeedBackActivity.this, Utils.getStringId(FeedBackActivity.this, "feedback_empty"), Toast.LENGTH_SHORT).show();
					return;
				}
				startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text));
			}
		});
		// The box must stay child 0 and the button child 1, because FloatTest finds them by index.
		layout.addView(send);
		setContentView(layout);
	}
}

/*
 * A Robolectric test of UserList, opened from the form's menu. It covers the empty view, choosing
 * a saved user to fill the form, and deleting a user in edit mode. Names are saved through
 * UserFormTest's helpers before the list is opened again.
 */
package com.zallalio.apps.adithyaapp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zallalio.apps.adithyaapp.R;
import com.zallalio.apps.adithyaapp.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserListTest {

	@Test
	public void listShowsSavedNamesFillsTheFormAndDeletesInEditMode() {
		UserForm form = UserFormTest.openForm();
		UserList empty = Screens.menu(form, R.id.action_openrecord, UserList.class);
		// With nothing saved yet, the list shows its empty view.
		assertEquals(View.VISIBLE, empty.findViewById(R.id.no_contents).getVisibility());

		UserFormTest.save(form, "Ravi");
		UserFormTest.save(form, "Asha");
		UserList list = Screens.menu(form, R.id.action_openrecord, UserList.class);
		ListView names = (ListView) list.findViewById(R.id.thelist);
		assertEquals(2, names.getAdapter().getCount());
		assertEquals(View.GONE, list.findViewById(R.id.no_contents).getVisibility());

		// Clearing the name first means the check below can only pass if the tapped row refilled
		// it.
		UserFormTest.save(form, "");
		shadowOf(names).performItemClick(0);
		// Tapping a row closes the list and hands that user back to the form.
		assertTrue(list.isFinishing());
		assertEquals("Ravi", Screens.text(form, R.id.etxt_name));

		list = Screens.menu(form, R.id.action_openrecord, UserList.class);
		names = (ListView) list.findViewById(R.id.thelist);
		// Edit mode puts a delete button on each row.
		Screens.menu(list, R.id.action_edit);
		// The row is built straight from the adapter to reach its delete button.
		View row = names.getAdapter().getView(0, null, names);
		View delete = row.findViewById(R.id.btn_delete);
		assertEquals(View.VISIBLE, delete.getVisibility());
		assertEquals("Ravi", ((TextView) row.findViewById(R.id.name)).getText().toString());
		delete.performClick();
		// The adapter drops Ravi at once, leaving only Asha at position 0.
		assertEquals(1, names.getAdapter().getCount());
		assertEquals("Asha", ((User) names.getAdapter().getItem(0)).getName());
	}
}

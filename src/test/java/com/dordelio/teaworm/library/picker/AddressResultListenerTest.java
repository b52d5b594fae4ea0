package com.dordelio.teaworm.library.picker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.annotation.Config;

/** BasicInfoActivity's address: the picked areas become the text; a municipality is not named twice. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class AddressResultListenerTest {

    @Test
    public void pickedAreasBecomeTheAddressText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView address = new TextView(activity);
        // The address text goes into the first TextView given to the task; the second one is not
        // checked here.
        AddressInitTask task = new AddressInitTask(activity, address, new TextView(activity));
        AddressResultListener listener = new AddressResultListener(task);

        listener.onAddressPicked(new AddressPicker.Area("37", "山东省"), new AddressPicker.Area("531", "济南市"),
                new AddressPicker.Area("370102", "历下区"));
        assertEquals("山东省济南市历下区", address.getText().toString());

        // When the city repeats the province's name, as a municipality's does, it is written once:
        // 北京市 + 北京市 + 朝阳区 gives 北京市朝阳区.
        listener.onAddressPicked(new AddressPicker.Area("11", "北京市"), new AddressPicker.Area("10", "北京市"),
                new AddressPicker.Area("110105", "朝阳区"));
        assertEquals("北京市朝阳区", address.getText().toString());
    }
}

package base.common.rx;

import com.evbebex.weather.rx.IntValue;
import com.evbebex.weather.rx.ModeValue;

import io.reactivex.observers.TestObserver;
import org.junit.Test;

public class EventBusTest {
    @Test
    public void postReachesObserversOfThatClassOnly() {
        TestObserver<IntValue> main = EventBus.INSTANCE.observe(IntValue.class).test();
        EventBus.INSTANCE.post(new ModeValue(1));
        EventBus.INSTANCE.post(new IntValue(0));
        main.assertValueCount(1);
        org.junit.Assert.assertEquals(0, main.values().get(0).value);
    }
}

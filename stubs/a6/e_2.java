// Stand-in for kotlin.text.MatcherMatchResult's groupValues list.
package a6;

import app.dispatch.DispatchHandler;

import java.util.AbstractList;
import java.util.regex.Matcher;

public final class e_2 extends AbstractList<String> {
    private final Matcher matcher;

    public e_2(Object handler) {
        this.matcher = (Matcher) ((DispatchHandler) handler).primary;
    }

    @Override
    public String get(int index) {
        String group = matcher.group(index);
        return group == null ? "" : group;
    }

    @Override
    public int size() {
        return matcher.groupCount() + 1;
    }
}

/*
 * Collects Result objects in insertion order; getResults returns the backing list itself, not a
 * copy.
 */
package ru.pelrator.web2;

import java.util.ArrayList;
import java.util.List;

public class ResultBean {
    private final List<Result> results = new ArrayList<>();

    public void addResult(Result result) {
        results.add(result);
    }

    public List<Result> getResults() {
        return results;
    }
}

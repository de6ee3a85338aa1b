/*
 * Runs AreaCheckServlet.doPost on mocked requests whose session is backed by a plain map, then
 * inspects the ResultBean the servlet stores under "resultBean". The post helper builds a request,
 * runs the servlet and returns the mock so it can be verified. results reads the bean back from
 * that map.
 */
package ru.pelrator.web2;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import jakarta.servlet.RequestDispatcher;
import jakarta.servlet.http.*;
import java.util.*;
import org.junit.Before;
import org.junit.Test;

public class AreaCheckServletTest {
    private final Map<String, Object> attributes = new HashMap<>();
    private final HttpSession session = mock(HttpSession.class);
    private final RequestDispatcher dispatcher = mock(RequestDispatcher.class);

    @Before
    public void setUp() {
        // Routing session reads and writes through the map lets stored state carry over between
        // posts within one test.
        when(session.getAttribute(anyString())).thenAnswer(a -> attributes.get(a.getArgument(0)));
        doAnswer(a -> attributes.put(a.getArgument(0), a.getArgument(1))).when(session).setAttribute(anyString(), any());
    }

    /**
     * x is varargs so one request can carry several x values; (String[]) null stands for a missing
     * x parameter.
     */
    private HttpServletRequest post(String y, String r, String... x) throws Exception {
        HttpServletRequest request = mock(HttpServletRequest.class);
        when(request.getParameterValues("x")).thenReturn(x);
        when(request.getParameter("y")).thenReturn(y);
        when(request.getParameter("r")).thenReturn(r);
        when(request.getSession()).thenReturn(session);
        when(request.getRequestDispatcher(anyString())).thenReturn(dispatcher);
        new AreaCheckServlet().doPost(request, mock(HttpServletResponse.class));
        return request;
    }

    private List<Result> results() {
        return ((ResultBean) attributes.get("resultBean")).getResults();
    }

    @Test
    public void checksEachNumericXAndForwardsToResultPage() throws Exception {
        HttpServletRequest request = post("0.4", "2", "-0.5", "2", "a");
        // Only -0.5 and 2 parse, so two results are stored, while numberOfXValues still counts all
        // three.
        assertEquals(2, results().size());
        assertTrue(results().get(0).getX() == -0.5 && results().get(0).isHit());
        assertTrue(results().get(1).getX() == 2 && !results().get(1).isHit());
        verify(request).setAttribute("numberOfXValues", 3);
        verify(request).getRequestDispatcher("/result.jsp");
        verify(dispatcher).forward(eq(request), any());
    }

    @Test
    public void badInputGoesBackToIndex() throws Exception {
        // Each request breaks one input: a missing y, a non-numeric r, or no x at all.
        HttpServletRequest[] requests = {post(null, "2", "1"), post("1", "a", "1"), post("1", "2", (String[]) null)};
        for (HttpServletRequest request : requests) {
            verify(request).setAttribute("errorMessage", "Invalid input data");
            verify(request).getRequestDispatcher("/index.jsp");
        }
        // An empty map shows that no bean was created for rejected input.
        assertTrue(attributes.isEmpty());
    }

    @Test
    public void resultsPileUpInTheSessionBean() throws Exception {
        post("1", "2", "1");
        Object bean = attributes.get("resultBean");
        post("1", "2", "-1");
        // The second post must reuse the first bean, not replace it.
        assertSame(bean, attributes.get("resultBean"));
        assertEquals(2, results().size());
    }

    /**
     * Posts one point with r = 2 and reads the last result.
     */
    private boolean hit(double x, double y) throws Exception {
        post(String.valueOf(y), "2", String.valueOf(x));
        return results().get(results().size() - 1).isHit();
    }

    @Test
    public void areaRules() throws Exception {
        // At r = 2 the points (1, 1), (1, -0.5) and (2, 0) are hits; (-1.5, 1), (2, 1), (1, -1.5)
        // and (-1, -0.5) are not.
        assertFalse(hit(-1.5, 1));
        assertTrue(hit(1, 1));
        assertFalse(hit(2, 1));
        assertTrue(hit(1, -0.5));
        assertFalse(hit(1, -1.5));
        assertTrue(hit(2, 0));
        assertFalse(hit(-1, -0.5));
    }
}

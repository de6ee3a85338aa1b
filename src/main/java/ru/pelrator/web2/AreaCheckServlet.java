/*
 * Handles POSTs to /check by parsing y, r and one or more x values, testing each point against an
 * area built from r, appending the results to a ResultBean kept in the session and forwarding to
 * result.jsp. When y, r or every x is missing or y or r is non-numeric, it forwards back to
 * index.jsp with an error message instead.
 */
package ru.pelrator.web2;

import jakarta.servlet.ServletException;
import jakarta.servlet.annotation.WebServlet;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSession;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

@WebServlet("/check")
public class AreaCheckServlet extends HttpServlet {

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        processRequest(request, response);
    }

    private void processRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        long startTime = System.nanoTime();

        String[] xValues = request.getParameterValues("x");
        String yStr = request.getParameter("y");
        String rStr = request.getParameter("r");

        double y = 0;
        double r = 0;
        boolean valid = true;

        try {
            y = Double.parseDouble(yStr);
            r = Double.parseDouble(rStr);
        } catch (NumberFormatException | NullPointerException e) {
            // missing or non-numeric y / r
            valid = false;
        }

        // A request with no x parameter is rejected even when y and r parsed.
        if (xValues == null || xValues.length == 0) {
            valid = false;
        }

        if (!valid) {
            request.setAttribute("errorMessage", "Invalid input data");
            request.getRequestDispatcher("/index.jsp").forward(request, response);
            return;
        }

        String currentTime = new SimpleDateFormat("HH:mm:ss").format(new Date());

        // Taken in whole milliseconds before the loop, so it covers only parsing and validation;
        // every result of this request shares this value and currentTime.
        long executionTime = (System.nanoTime() - startTime) / 1_000_000;

        HttpSession session = request.getSession();
        // The bean lives in the session, so results accumulate across requests from the same
        // client.
        ResultBean resultBean = (ResultBean) session.getAttribute("resultBean");
        if (resultBean == null) {
            resultBean = new ResultBean();
            session.setAttribute("resultBean", resultBean);
        }

        for (String xStr : xValues) {
            double x = 0;
            try {
                x = Double.parseDouble(xStr);
            } catch (NumberFormatException e) {
                // An unparsable x is dropped while the other x values are still recorded.
                continue;
            }
            boolean hit = checkHit(x, y, r);
            Result result = new Result(x, y, r, hit, currentTime, executionTime);
            resultBean.addResult(result);
        }

        // Counts every submitted x, including ones skipped above.
        request.setAttribute("numberOfXValues", xValues.length);

        request.getRequestDispatcher("/result.jsp").forward(request, response);
    }

    /**
     * The area is a triangle in the upper-left quadrant under y = x + r/2, a quarter circle of
     * radius r in the upper-right and an r by r/2 rectangle in the lower-right, so the lower-left
     * never hits. Points on an axis take the first matching branch. With r=2, (-0.5, 0.4) checks
     * 0.4 <= 0.5 and hits.
     */
    private boolean checkHit(double x, double y, double r) {
        boolean hit = false;

        if (x <= 0 && y >= 0) {
            if (y <= x + r/2) {
                hit = true;
            }
        } else if (x >= 0 && y >= 0) {
            if (x*x + y*y <= r*r) {
                hit = true;
            }
        } else if (x >= 0 && y <= 0) {
            if (x <= r && y >= -r/2) {
                hit = true;
            }
        }

        return hit;
    }
}

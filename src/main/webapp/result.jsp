<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Results</title></head>
<body>
<p>x values submitted: ${numberOfXValues}</p>
<table border="1">
<tr><th>x</th><th>y</th><th>r</th><th>hit</th><th>time</th><th>execution time, ms</th></tr>
<c:forEach var="result" items="${resultBean.results}">
    <tr><td>${result.x}</td><td>${result.y}</td><td>${result.r}</td><td>${result.hit}</td><td>${result.currentTime}</td><td>${result.executionTime}</td></tr>
</c:forEach>
</table>
<a href="index.jsp">Back</a>
</body>
</html>

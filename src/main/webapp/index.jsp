<%@ page contentType="text/html;charset=UTF-8" %>
<html>
<head><title>Area check</title></head>
<body>
<p>${errorMessage}</p>
<form action="check" method="post">
x:
<input type="checkbox" name="x" value="-2">-2
<input type="checkbox" name="x" value="-1">-1
<input type="checkbox" name="x" value="0">0
<input type="checkbox" name="x" value="1">1
<input type="checkbox" name="x" value="2">2
<br>y: <input type="text" name="y">
<br>r: <input type="text" name="r">
<br><input type="submit" value="Check">
</form>
</body>
</html>
